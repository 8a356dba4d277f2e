package im.ene.toro.exoplayer;

/** How an {@link ExoCreator} builds its players and sources; the app uses the defaults. */
public final class Config {

    Config() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Config build() {
            return new Config();
        }
    }
}
