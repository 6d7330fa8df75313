package app.webview;

import Xe.r_2;
import Xe.w_2;
import Xe.z_2;

import cf.f_2;

public final class AgentHeaderInterceptor implements r_2 {
    public final AgentInfo agentInfo;

    public AgentHeaderInterceptor(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    @Override // Xe.r_2
    public final z_2 a(f_2 chain) {
        w_2.a_2 builder = chain.e.a();
        // The header value is rebuilt from agentInfo for every request.
        builder.b("X-Mobile-Agent", this.agentInfo.toString());
        return chain.b(builder.a());
    }
}
