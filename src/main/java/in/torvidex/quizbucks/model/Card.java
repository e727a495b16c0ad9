/*
 * Holds one card's image URL, exposed read-only through its getter.
 */
package in.torvidex.quizbucks.model;

/**
 * A card of the swipe deck, shown from its image URL.
 */
public class Card {

    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
