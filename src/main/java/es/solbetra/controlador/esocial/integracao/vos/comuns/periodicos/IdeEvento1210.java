package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

public class IdeEvento1210 {
	public IdeEvento1210(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
