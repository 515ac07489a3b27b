/*
 * Runs the Kernpruefung main class in a child JVM on a message file and checks its exit code and
 * output file: one line per input line, and exit code 1 when the input file is absent.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import de.deutscherv.gb0500.kernpruefung.struktur.dxeb.KernpruefungDxeb;
import kernpruefung.Rueckgabe;

public class KernpruefungTest {
	@Test(timeout = 60000)
	public void prueftJedeMeldungInEineNeueZeile() throws Exception {
		File eingabe = File.createTempFile("meldungen", ".txt");
		File ausgabe = File.createTempFile("ergebnis", ".txt");
		// The blank last line is a third, empty message, expected to fail the DXEB check.
		Files.writeString(eingabe.toPath(), "DXEB0001\nDXRR0002\n\n");
		// The old line must be gone afterwards, so output replaces the file's content.
		Files.writeString(ausgabe.toPath(), "Zeile eines frueheren Laufs\n");
		assertEquals(0, starte(eingabe, ausgabe));
		Rueckgabe leer = new KernpruefungDxeb().pruefe("", "");
		String nl = System.lineSeparator();
		// Expected: "0", "0", then "8$$Satzkennung DXEB fehlt", joined by the platform separator,
		// without a trailing one.
		assertEquals("0" + nl + "0" + nl + leer.getReturnCode() + "$$" + leer.getRueckgabeMeldungen()[0],
				Files.readString(ausgabe.toPath()));
	}

	@Test(timeout = 60000)
	public void meldetFehlendeEingabedatei() throws Exception {
		File eingabe = File.createTempFile("meldungen", ".txt");
		eingabe.delete();
		assertEquals(1, starte(eingabe, File.createTempFile("ergebnis", ".txt")));
	}

	private static int starte(File eingabe, File ausgabe) throws Exception {
		// The child JVM reuses this JVM's Java home and class path, shares its console, and its
		// exit code is returned.
		return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "Kernpruefung", "3", eingabe.getPath(), ausgabe.getPath())
				.inheritIO().start().waitFor();
	}
}
