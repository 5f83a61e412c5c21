package es.solbetra.business.recibo.aviso;

public class AvisoFeriasTarefa {
	public AvisoFeriasTarefa(AvisoFeriasParametrosDaTela avisoFeriasParametrosDaTela) {
		throw new UnsupportedOperationException("GAP");
	}
}
