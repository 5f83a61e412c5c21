package es.solbetra.business.recibo.ferias;

public class ReciboFeriasTarefa {
	public ReciboFeriasTarefa(ReciboFeriasParametrosDaTela reciboFeriasParametrosDaTela) {
		throw new UnsupportedOperationException("GAP");
	}
}
