package es.solbetra.business.valealimentacao;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.lancamento.valealimentacao.consulta.ValeAlimentacaoCompetenciaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoCompetenciaModel;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;
import es.solbetra.model.lancamento.valealimentacao.SrhConfiguracaoValeAlimentacaoModel;
import es.solbetra.model.movimento.SrhValorLancadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class ValeAlimentacaoBO {
	public SrhValeAlimentacaoLancamentoCompetenciaModel buscarValeAlimentacaoLancamentoCompetenciaPorId(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirValeAlimentacaoMotivoDesconto(SrhValeAlimentacaoMotivoDescontoModel srhValeAlimentacaoMotivoDescontoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirValeAlimentacaoLancamento(SrhValeAlimentacaoLancamentoModel srhValeAlimentacaoLancamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluirValeAlimentacaoLancamentoCompetencia(SrhValeAlimentacaoLancamentoCompetenciaModel srhValeAlimentacaoLancamentoCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeAlimentacaoLancamentoModel buscarValeAlimentacaoLancamentoPorId(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeAlimentacaoLancamentoModel gravarValeAlimentacaoLancamento(SrhValeAlimentacaoLancamentoModel srhValeAlimentacaoLancamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValeAlimentacaoBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhValeAlimentacaoLancamentoModel> buscarValeAlimentacaoLancamentoPorCompetencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhConfiguracaoValeAlimentacaoModel buscarConfiguracaoValeAlimentacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> buscarListaPessoaPublica(SrhConfiguracaoValeAlimentacaoModel srhConfiguracaoValeAlimentacaoModel, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhValeAlimentacaoLancamentoCompetenciaModel gravarValeAlimentacaoLancamentoCompetencia(SrhValeAlimentacaoLancamentoCompetenciaModel srhValeAlimentacaoLancamentoCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void gravarValeAlimentacaoLogProcessamento(SrhValeAlimentacaoMotivoDescontoModel srhValeAlimentacaoMotivoDescontoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhValorLancadoModel> buscarValorLancadoDispensa(Integer numeroVerba, Integer idCompetencia) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel recuperarCompetenciaDoValeAlimentacaoPorId(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhValeAlimentacaoLancamentoModel> buscarValeAlimentacaoLancamentoPaginado(Object valor1, Object valor2, Object valor3, SrhCompetenciaModel srhCompetenciaModel, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel buscarCompetenciaValeAlimentacaoLancamentoCompetenciaPorId(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhConfiguracaoValeAlimentacaoModel buscaConfiguracaoPorEntidade(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<ValeAlimentacaoCompetenciaModelView> buscarValeAlimentacaoLancamentoCompetenciaPaginado(Competencia competencia, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
