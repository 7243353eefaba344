// Stand-in for Xiaomi's ad SDK, which can't be had here.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
	final boolean debug;

	private MIMOAdSdkConfig(boolean debug) {
		this.debug = debug;
	}

	public static class Builder {
		private boolean debug;

		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public MIMOAdSdkConfig build() {
			return new MIMOAdSdkConfig(debug);
		}
	}
}
