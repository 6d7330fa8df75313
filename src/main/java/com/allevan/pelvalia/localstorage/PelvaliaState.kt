package com.allevan.pelvalia.localstorage

/**
 * The attendee's Pelvalia state as the registration's local storage keeps it, under the name its
 * reader gives it; the state is [com.allevan.pelvalia.models.DispatchedPelvaliaState].
 */
interface PelvaliaState
