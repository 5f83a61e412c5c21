package es.solbetra.controlador.exportacao.portal;

public enum TpAcaoVincularPapelOperadorPortalType {
	ADICIONAR;
}
