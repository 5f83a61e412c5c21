package es.solbetra.controlador.remessa.dirfesocial.dto;

public class RemessaDirfEsocialRendimentosIsentosAnuaisOutrosDTO {
	private Object listRendimentosIsentosAnuaisOutros;
	private Object valorPagoNoAno;

	public Object getListRendimentosIsentosAnuaisOutros() {
		return listRendimentosIsentosAnuaisOutros;
	}

	public Object getValorPagoNoAno() {
		return valorPagoNoAno;
	}
}
