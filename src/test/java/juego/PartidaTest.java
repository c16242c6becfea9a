/*
 * Drives Partida directly, as the window would; newGame(0) makes the user red and has the computer
 * set up blue on rows 0 to 3 at once.
 */
package juego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

import stratego.Movimiento;
import stratego.Pieza;
import stratego.Puntero;
import stratego.Rango;

/**
 * The game against the computer as the window plays it, the user red.
 */
public class PartidaTest {

	private final Vista vista = new Vista();
	private final Partida partida = new Partida(vista);

	/** Fills the red rows from the tray in its order, bombs first on the free front squares if asked. */
	private void colocar(boolean bloqueado) {
		// Tray order follows Rango, so while the six bombs remain, index size-2 is a bomb, the
		// flag being last; these are the row-6 squares not facing a lake.
		for (int x : new int[] { 0, 1, 4, 5, 8, 9 })
			if (bloqueado)
				partida.setupPlacePiece(partida.getTrayPiece(partida.getTraySize() - 2), new Puntero(x, 6));
		// A taken square makes setupPlacePiece return false, so piece 0 waits for the next square;
		// 40 tries fill whatever is free.
		for (int i = 0; i < 40; i++)
			partida.setupPlacePiece(partida.getTrayPiece(0), new Puntero(i % 10, 6 + i / 10));
	}

	private boolean mover(int x, int y, int x2, int y2) {
		Pieza antes = partida.getBoardPiece(x, y);
		partida.userRequestMove(new Movimiento(antes, new Puntero(x, y), new Puntero(x2, y2)));
		return partida.getBoardPiece(x2, y2) == antes;
	}

	/** The pieces on the blue rows, where the computer set up. */
	private int piezasAzules() {
		int n = 0;
		for (int i = 0; i < 40; i++) {
			Pieza p = partida.getBoardPiece(i % 10, i / 10);
			n += p != null && p.getColor() == 1 ? 1 : 0;
		}
		return n;
	}

	@Test
	public void nuevaPartida() {
		partida.newGame(0);
		assertEquals(40, partida.getTraySize());
		int bombas = 0;
		for (int i = 0; i < 40; i++)
			bombas += partida.getTrayPiece(i).getRank() == Rango.BOMBA ? 1 : 0;
		assertEquals(6, bombas);
		assertEquals(Rango.BANDERA, partida.getTrayPiece(39).getRank());
		// The computer's 40 pieces fill all 40 squares of rows 0 to 3, which have no lake.
		for (int i = 0; i < 40; i++)
			assertEquals(1, partida.getBoardPiece(i % 10, i / 10).getColor());
	}

	@Test
	public void colocarYDevolver() {
		partida.newGame(0);
		Pieza p = partida.getTrayPiece(0);
		assertFalse(partida.setupPlacePiece(p, new Puntero(2, 5)));
		assertFalse(partida.setupPlacePiece(p, new Puntero(0, 3)));
		assertTrue(partida.setupPlacePiece(p, new Puntero(0, 9)));
		assertFalse(partida.setupPlacePiece(partida.getTrayPiece(0), new Puntero(0, 9)));
		assertEquals(39, partida.getTraySize());
		assertTrue(partida.setupRemovePiece(new Puntero(0, 9)));
		assertNull(partida.getBoardPiece(0, 9));
		assertEquals(40, partida.getTraySize());
	}

	@Test
	public void jugarSoloConLaBandejaVacia() {
		partida.newGame(0);
		colocar(false);
		// Taking the flag back from (9, 9) leaves one piece in the tray, so play does not start
		// the game and the move is refused; colocar then refills (9, 9).
		partida.setupRemovePiece(new Puntero(9, 9));
		partida.play();
		assertFalse(mover(0, 6, 0, 5));
		colocar(false);
		partida.play();
		assertTrue(mover(0, 6, 0, 5));
		assertFalse(partida.setupRemovePiece(new Puntero(1, 6)));
	}

	@Test
	public void movimientoYRespuesta() {
		partida.newGame(0);
		colocar(false);
		partida.play();
		assertFalse(mover(0, 6, 1, 5));
		assertEquals(40, piezasAzules());
		assertTrue(mover(0, 6, 0, 5));
		// Red's legal move makes the computer answer at once; blue's rows are full, so any blue
		// move takes one piece off rows 0 to 3.
		assertEquals(39, piezasAzules());
	}

	@Test
	public void sinMovimientosPierde() throws Exception {
		partida.newGame(0);
		colocar(true);
		partida.play();
		// gameOver sets the status through invokeLater; waiting on an empty task lets that run
		// first.
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals(" Fin de la partida: ganan las azules", vista.getJEstado().getText());
		assertEquals(40, piezasAzules());
	}
}
