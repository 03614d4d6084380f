package androidx.credentials.play.services.auth;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Theme_Hidden = 2131886591;

        private style() {
        }
    }
}
