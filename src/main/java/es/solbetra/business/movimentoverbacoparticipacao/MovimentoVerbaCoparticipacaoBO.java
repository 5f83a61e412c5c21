package es.solbetra.business.movimentoverbacoparticipacao;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.controlador.movimentoverbacoparticipacao.FormularioMovimentoVerbaCoparticipacaoListagem;
import es.solbetra.controlador.movimentoverbacoparticipacao.MovimentoCoparticipacaoPessoaFisicaModelView;
import es.solbetra.controlador.movimentoverbacoparticipacao.MovimentoVerbaCoparticipacaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoCoparticipacaoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class MovimentoVerbaCoparticipacaoBO {
	public MovimentoVerbaCoparticipacaoBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhMovimentoCoparticipacaoModel buscar(MovimentoVerbaCoparticipacaoModelView movimentoVerbaCoparticipacaoModelView, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object obterPlanosDeSaude(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhMovimentoCoparticipacaoModel> buscarMovimentoCoparticipacaoPaginado(FormularioMovimentoVerbaCoparticipacaoListagem formularioMovimentoVerbaCoparticipacaoListagem, Integer numero1, Integer numero2, Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isJaExisteCalculoNaCompetencia(Integer numero1, TpCalculoType tpCalculoType, Integer numero2, Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel obterPessoaFisicaPorMatricula(Conexao conexao, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaPublicaModel obterPessoaPublicaMatricula(Conexao conexao, Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel obterPessoaFisicaPorCodPessoa(Conexao conexao, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isJaExisteLancamentoCoparticipacao(Conexao conexao, Integer numero, SrhCompetenciaModel srhCompetenciaModel, SrhPessoaPublicaModel srhPessoaPublicaModel, SrhPessoaFisicaModel srhPessoaFisicaModel, SrhVerbaModel srhVerbaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<MovimentoCoparticipacaoPessoaFisicaModelView> obterListaPessoaParaCoparticipacaoPorMatricula(Integer numero1, Integer numero2, Integer numero3, Integer numero4) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel obterPessoaFisicaPorCPF(Conexao conexao, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
