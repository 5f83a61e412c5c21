package es.solbetra.business;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AfastamentoBO {
	public AfastamentoBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public AfastamentoBO(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> getAfastamentosDaEntidadeMatriculasSemRescisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> buscaAfastamentoPorPeriodo(Object valor, Date date1, Date date2, Set set) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> buscarListaAfastamentoPorIdPessoaPublica(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> buscarAfastamento(Integer numero, Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
