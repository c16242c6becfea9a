/*
 * Plays a network game through Cliente against the test's own ServerSocket: the test writes server
 * messages as ints, reads back the ints the client sends, and polls the PartidaRed until the
 * Swing-thread updates land.
 */
package juego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static servidor.Mensaje.*;

import java.awt.HeadlessException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import stratego.Movimiento;
import stratego.Puntero;
import stratego.Rango;

/**
 * The network game through Cliente, against this test's own server socket.
 */
public class ClienteTest {

	@Test(timeout = 10000)
	public void partidaEnRed() throws Exception {
		try (ServerSocket servidor = new ServerSocket(0)) {
			Vista vista = new Vista();
			// Setting the address first lets newGame's restart connect to this socket without
			// asking for one.
			PartidaRed red = new PartidaRed(direccion(vista.getCliente(), servidor.getLocalPort()));
			vista.empezar(red, 0);
			// The client may connect before this accept; the listen backlog holds the connection
			// until then.
			Socket socket = servidor.accept();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			assertEquals(1, in.readInt());
			// SETUP gives this user colour 1, TRAY adds one blue flag to the tray, and GRID puts a
			// blue miner on (3, 3).
			int[] mensajes = { SETUP.ordinal(), 1, TRAY.ordinal(), 1, 1, Rango.BANDERA.ordinal(), GRID.ordinal(), 3, 3, 1,
					Rango.MINERO.ordinal() };
			for (int v : mensajes)
				out.writeInt(v);
			while (red.getBoardPiece(3, 3) == null)
				Thread.sleep(10);
			assertEquals(1, vista.color);
			assertEquals(Rango.BANDERA, red.getTrayPiece(0).getRank());
			// (0, 0) is on blue's rows, so the placement goes out as a MOVE from IN_TRAY, the (-1,
			// -1) expected below.
			red.setupPlacePiece(red.getTrayPiece(0), new Puntero(0, 0));
			red.userRequestMove(new Movimiento(red.getBoardPiece(3, 3), new Puntero(3, 3), new Puntero(3, 4)));
			int[] enviados = { MOVE.ordinal(), -1, -1, 0, 0, Rango.BANDERA.ordinal(), MOVE.ordinal(), 3, 3, 3, 4,
					Rango.MINERO.ordinal() };
			for (int v : enviados)
				assertEquals(v, in.readInt());
			assertEquals(0, red.getTraySize());
			// An empty square comes as colour -1, which update turns into null; GAMEOVER with 1
			// makes the status name blue.
			for (int v : new int[] { GRID.ordinal(), 3, 3, -1, 0, GAMEOVER.ordinal(), 1 })
				out.writeInt(v);
			while (!vista.getJEstado().getText().contains("azules"))
				Thread.sleep(10);
			assertNull(red.getBoardPiece(3, 3));
			socket.close();
		}
	}

	/** A port out of range goes to the error dialog, which a headless run can't show. */
	@Test(expected = HeadlessException.class)
	public void puertoFueraDeRango() throws Exception {
		direccion(new Cliente(new Vista()), 70000).restart();
	}

	/** Sets the address that init() would ask for. */
	private static Cliente direccion(Cliente cliente, int puerto) throws Exception {
		for (Object[] campo : new Object[][] { { "ip", "localhost" }, { "port", puerto } }) {
			Field f = Cliente.class.getDeclaredField((String) campo[0]);
			f.setAccessible(true);
			f.set(cliente, campo[1]);
		}
		return cliente;
	}
}
