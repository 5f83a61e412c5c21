package es.solbetra.business.recibo.abono;

public class AbonoFeriasTarefa {
	public AbonoFeriasTarefa(AbonoFeriasParametrosDaTela abonoFeriasParametrosDaTela) {
		throw new UnsupportedOperationException("GAP");
	}
}
