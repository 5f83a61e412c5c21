package es.solbetra.controlador.remessa.siprev;

public class ConversaoCargoSiprevTarefa {
	public ConversaoCargoSiprevTarefa(CargoSiprevFormulario cargoSiprevFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
