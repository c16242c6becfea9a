package stratego;

/**
 * The ranks of the help's list, from the highest, then bomb and flag: the symbol a piece shows and
 * how many pieces of it each army has.
 */
public enum Rango {
	/**
	 * Earlier ranks win attacks and ranks from BOMBA on never move, so order matters; counts sum
	 * to 40.
	 */
	MARISCAL("1", 1), GENERAL("2", 1), CORONEL("3", 2), COMANDANTE("4", 3), CAPITAN("5", 4),
	TENIENTE("6", 4), SARGENTO("7", 4), MINERO("8", 5), EXPLORADOR("9", 8), ESPIA("S", 1),
	BOMBA("B", 6), BANDERA("Ba", 1);

	public final String simbolo;
	public final int cantidad;

	Rango(String simbolo, int cantidad) {
		this.simbolo = simbolo;
		this.cantidad = cantidad;
	}
}
