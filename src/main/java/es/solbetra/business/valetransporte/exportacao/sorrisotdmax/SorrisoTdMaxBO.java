package es.solbetra.business.valetransporte.exportacao.sorrisotdmax;

import es.brucutu.model.Arquivo;
import es.dao.Conexao;

public class SorrisoTdMaxBO {
	public SorrisoTdMaxBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo gerarXml(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
