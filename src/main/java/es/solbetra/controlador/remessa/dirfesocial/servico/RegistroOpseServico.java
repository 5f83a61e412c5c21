package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.dao.Conexao;

public class RegistroOpseServico {
	public RegistroOpseServico(Conexao conexao, Object valor, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object montarOperadorasPlanoSaude(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
