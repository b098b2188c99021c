/*
 * Pairs a GuangGao welcome image with a City in one remote event; both setters return the same
 * event, so a sender can fill it in with one chained expression.
 */
package com.zaltarix.zaltarix.event;

import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;

public class LoadWelcomeImageEvent extends BaseRemoteEvent<LoadWelcomeImageEvent> {
    private GuangGao welcomeImage;
    private City city;

    public GuangGao getWelcomeImage() {
        return welcomeImage;
    }

    public LoadWelcomeImageEvent setWelcomeImage(GuangGao welcomeImage) {
        this.welcomeImage = welcomeImage;
        return this;
    }

    public City getCity() {
        return city;
    }

    public LoadWelcomeImageEvent setCity(City city) {
        this.city = city;
        return this;
    }
}
