package com.garsadex.vpn.business.flow;

/**
 * Traffic figures of the VPN tunnel. The native core creates and fills it; no Java code reads
 * it in this build.
 */
public class FlowInfo {
}
