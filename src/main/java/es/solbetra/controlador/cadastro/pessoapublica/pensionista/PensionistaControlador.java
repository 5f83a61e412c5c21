/*
 * Both operations first run the calculation check from
 * ValidaParametroDoSistemaBloquearQuandoCalculoExecutado on the shared DaoBase session. They
 * report each outcome as an EsMensagens set on the model view they return. gravar also runs
 * CadastroPensionistaValidador and converts the view with PensionistaModelViewAdapter before
 * calling SrhPessoaPublicaBO.
 */
package es.solbetra.controlador.cadastro.pessoapublica.pensionista;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.types.TipoPessoaPublicaType;

/**
 * Saves and deletes the registration of a pensionista (pensioner).
 */
public class PensionistaControlador {

	private DaoBase dao;

	public PensionistaControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the pensionista is inserted, with it updated.
	 */
	public PensionistaCadastroModelView gravar(PensionistaCadastroModelView pensionista) {
		// The check's messages form the base list, and the validator's messages are appended to
		// it. Any warning or error from either returns before SrhPessoaPublicaBO is called.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroPensionistaValidador(dao).validar(pensionista));
		if (validacoes.contemAvisoOuErro()) {
			pensionista.setEsMensagens(validacoes);
			return pensionista;
		}
		try {
			if (pensionista.getIdPessoaPublica() == null) {
				new SrhPessoaPublicaBO(dao).insertPensionista(PensionistaModelViewAdapter.instanciar(pensionista), pensionista.getListaFormaPagamento());
				pensionista.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				// Update also passes getListVerbaAlternativa, which the insert call does not
				// receive.
				new SrhPessoaPublicaBO(dao).updatePensionista(PensionistaModelViewAdapter.instanciar(pensionista), pensionista.getListaFormaPagamento(), pensionista.getListVerbaAlternativa());
				pensionista.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			// Only ExceptionBusiness is caught, and its message replaces the earlier messages;
			// other exceptions propagate to the caller.
			pensionista.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return pensionista;
	}

	public PensionistaCadastroModelView excluir(PensionistaCadastroModelView pensionista) {
		EsMensagens esMensagens = validarCalculoExecutado();
		// Deletion skips the form validator and uses the inherited id as it is; the success
		// message is added only when the check found no warning or error.
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirPensionista(pensionista.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		pensionista.setEsMensagens(esMensagens);
		return pensionista;
	}

	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.PENSIONISTA.getDescription());
	}
}
