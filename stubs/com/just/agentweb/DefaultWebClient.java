// Stand-in for AgentWeb DefaultWebClient: how links to other apps (non-http schemes) are opened.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        /** Ask the user before leaving for the app that handles the link. */
        ASK
    }
}
