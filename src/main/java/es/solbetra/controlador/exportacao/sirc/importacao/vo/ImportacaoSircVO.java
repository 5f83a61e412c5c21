package es.solbetra.controlador.exportacao.sirc.importacao.vo;

public class ImportacaoSircVO {
	public ImportacaoSircVO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
