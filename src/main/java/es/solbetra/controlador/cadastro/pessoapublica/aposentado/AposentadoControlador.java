/*
 * Turns a submitted aposentado form either into a persisted retiree or into messages set on the
 * same view object, which it then returns. Both operations first run the check that blocks changes
 * once a calculation has run; saving also runs CadastroAposentadoValidador and proceeds only when
 * neither produced a warning or error.
 */
package es.solbetra.controlador.cadastro.pessoapublica.aposentado;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.types.TipoPessoaPublicaType;

/**
 * Saves and deletes the registration of an aposentado (retiree).
 */
public class AposentadoControlador {

	private DaoBase dao;

	public AposentadoControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the aposentado is inserted, with it updated.
	 */
	public AposentadoCadastroModelView gravar(AposentadoCadastroModelView aposentado) {
		// Block check first, validator messages appended after, so both sets reach the user
		// together.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroAposentadoValidador(dao).validar(aposentado));
		// Warnings block saving just as errors do.
		if (validacoes.contemAvisoOuErro()) {
			aposentado.setEsMensagens(validacoes);
			return aposentado;
		}
		try {
			if (aposentado.getIdPessoaPublica() == null) {
				// Only the update path below also passes getListVerbaAlternativa.
				new SrhPessoaPublicaBO(dao).insertAposentado(AposentadoModelViewAdapter.instanciar(aposentado), aposentado.getListaFormaPagamento());
				aposentado.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateAposentado(AposentadoModelViewAdapter.instanciar(aposentado), aposentado.getListaFormaPagamento(), aposentado.getListVerbaAlternativa());
				aposentado.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			// A business rejection becomes an error message on the view; any other exception
			// propagates to the caller.
			aposentado.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return aposentado;
	}

	public AposentadoCadastroModelView excluir(AposentadoCadastroModelView aposentado) {
		EsMensagens esMensagens = validarCalculoExecutado();
		// Deletion skips CadastroAposentadoValidador; only the calculation block can stop it, and
		// the success message is appended to the same object.
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirAposentado(aposentado.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		aposentado.setEsMensagens(esMensagens);
		return aposentado;
	}

	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.APOSENTADO.getDescription());
	}
}
