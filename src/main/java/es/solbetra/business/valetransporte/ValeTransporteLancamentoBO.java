package es.solbetra.business.valetransporte;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhValeTransporteModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoCompetenciaModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;
import java.util.List;

public class ValeTransporteLancamentoBO {
	public List<SrhValeTransporteLancamentoModel> buscarListaValeTransporteLancamentoPorCompetencia(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhValeTransporteLancamentoModel> buscarTodosValeTransporteLancamento(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValeTransporteLancamentoBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhValeTransporteLancamentoModel> buscarValeTransporteLancamentoPaginado(Object valor1, Object valor2, Object valor3, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeTransporteLancamentoModel buscarValeTransporteLancamentoPorId(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeTransporteLancamentoCompetenciaModel buscarValeTransporteLancamentoCompetenciaPorId(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirValeTransporteLancamentoQuantidade(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirValeTransporteLancamento(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirValeTransporteLancamentoCompetencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void gravarValeTransporteLancamentoCompetencia(SrhValeTransporteLancamentoCompetenciaModel srhValeTransporteLancamentoCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeTransporteLancamentoModel gravarValeTransporteLancamento(SrhValeTransporteLancamentoModel srhValeTransporteLancamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void gravarValeTransporteLancamentoQuantidadeModelComponente(SrhValeTransporteLancamentoQuantidadeModel srhValeTransporteLancamentoQuantidadeModel, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhValeTransporteModel> consultaValeTransporte(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean valeTransporteLancamentoCompetenciaJaCadastrado(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean valeTransporteLancamentoJaCadastrado(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhValeTransporteLancamentoCompetenciaModel> valeTransporteLancamentoCompetenciaPaginado(Competencia competencia, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
