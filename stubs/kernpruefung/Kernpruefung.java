// Stand-in for the check library's base class of the message checks, not the library itself:
// a message passes when it starts with the check's record identifier.
package kernpruefung;

public abstract class Kernpruefung {
	private final String satzkennung;

	protected Kernpruefung(String satzkennung) {
		this.satzkennung = satzkennung;
	}

	public Rueckgabe pruefe(String meldung, String parameter) {
		if (meldung.startsWith(satzkennung)) {
			return new Rueckgabe(0, new String[0]);
		}
		return new Rueckgabe(8, new String[] { "Satzkennung " + satzkennung + " fehlt" });
	}
}
