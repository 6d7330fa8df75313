package server;

/**
 * The registration web page. Signing in posts the e-mail and password to account/sign-in; the page then tells
 * the app through its JavaScript bridge "tzMobileMessageBroker" (postMessage of a
 * RegistrationResponse {type, data}): "{flow}Complete" with CompletionData
 * {requiresAuthentication}, then "attendeeAuthenticated" with the sign-in answer {jwt, userId}.
 * "Start again" posts "{flow}Restarted". The flow is "activation", or the page's "flow" parameter
 * ("deviceLinking").
 */
final class RegistrationPage {
    static final String HTML = """
            <!DOCTYPE html>
            <html>
            <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1">
            <title>Registration</title>
            </head>
            <body>
            <form id="sign-in">
              <label>E-mail <input id="email" type="email" required></label>
              <label>Password <input id="password" type="password"></label>
              <button type="submit">Sign in</button>
            </form>
            <button id="restart" type="button">Start again</button>
            <p id="status"></p>
            <script>
            var flow = new URLSearchParams(location.search).get("flow") || "activation";
            function post(type, data) {
              tzMobileMessageBroker.postMessage(JSON.stringify({type: type, data: data}));
            }
            document.getElementById("sign-in").addEventListener("submit", function (event) {
              event.preventDefault();
              fetch("/account/sign-in", {
                method: "POST",
                headers: {"Content-Type": "application/json"},
                body: JSON.stringify({email: document.getElementById("email").value,
                  password: document.getElementById("password").value})
              }).then(function (response) {
                if (!response.ok) throw new Error("sign-in answered " + response.status);
                return response.json();
              }).then(function (account) {
                post(flow + "Complete", {requiresAuthentication: true});
                post("attendeeAuthenticated", account);
              }).catch(function (error) {
                document.getElementById("status").textContent = error.message;
              });
            });
            document.getElementById("restart").addEventListener("click", function () {
              post(flow + "Restarted", {});
            });
            </script>
            </body>
            </html>
            """;

    private RegistrationPage() {
    }
}
