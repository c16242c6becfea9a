package stratego;

/**
 * A piece of one colour (0 red, 1 blue) and one rank. The first number, which the network client
 * fills with the tray's size, is not kept: nothing reads it.
 */
public class Pieza {

	/**
	 * A negative colour, from the server, marks an empty square; PartidaRed stores null instead.
	 */
	private final int color;
	private final Rango rango;

	public Pieza(int numero, int color, Rango rango) {
		this.color = color;
		this.rango = rango;
	}

	public int getColor() {
		return color;
	}

	public Rango getRank() {
		return rango;
	}
}
