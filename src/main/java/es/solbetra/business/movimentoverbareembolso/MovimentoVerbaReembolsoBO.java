package es.solbetra.business.movimentoverbareembolso;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.controlador.movimentoverbareembolso.FormularioMovimentoVerbaReembolsoListagem;
import es.solbetra.controlador.movimentoverbareembolso.MovimentoReembolsoPessoaFisicaModelView;
import es.solbetra.controlador.movimentoverbareembolso.MovimentoVerbaReembolsoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.movimento.SrhMovimentoReembolsoModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class MovimentoVerbaReembolsoBO {
	public MovimentoVerbaReembolsoBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhMovimentoReembolsoModel buscar(MovimentoVerbaReembolsoModelView movimentoVerbaReembolsoModelView, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object obterPlanosDeSaude(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhMovimentoReembolsoModel> buscarMovimentoReembolsoPaginado(FormularioMovimentoVerbaReembolsoListagem formularioMovimentoVerbaReembolsoListagem, Integer numero1, Integer numero2, Boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isJaExisteCalculoNaCompetencia(Integer numero, Object valor1, Object valor2, Object valor3, Object valor4) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel obterPessoaFisicaPorMatricula(Conexao conexao, Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaPublicaModel obterPessoaPublicaMatricula(Conexao conexao, Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel obterPessoaFisicaPorCodPessoa(Conexao conexao, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isJaExisteLancamentoReembolso(Conexao conexao, Integer numero, SrhCompetenciaModel srhCompetenciaModel, SrhPessoaPublicaModel srhPessoaPublicaModel, SrhPessoaFisicaModel srhPessoaFisicaModel, SrhVerbaModel srhVerbaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<MovimentoReembolsoPessoaFisicaModelView> obterListaPessoaParaReembolsoPorMatricula(Integer numero1, Integer numero2, Integer numero3, Integer numero4) {
		throw new UnsupportedOperationException("GAP");
	}
}
