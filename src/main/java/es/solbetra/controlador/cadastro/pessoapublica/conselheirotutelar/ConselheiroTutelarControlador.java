/*
 * Handles saving and deleting a conselheiro tutelar. Both actions first run the check that blocks
 * changes once a calculation has been executed, and only then call SrhPessoaPublicaBO. Outcomes
 * are reported as EsMensagens set on the view object passed in, and that same object is returned
 * to the caller.
 */
package es.solbetra.controlador.cadastro.pessoapublica.conselheirotutelar;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.types.TipoPessoaPublicaType;

/**
 * Saves and deletes the registration of a conselheiro tutelar.
 */
public class ConselheiroTutelarControlador {

	/**
	 * The same DaoBase is handed to the validator, to the calculation check's session and to each
	 * SrhPessoaPublicaBO built here.
	 */
	private DaoBase dao;

	public ConselheiroTutelarControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the conselheiro tutelar is inserted, with it updated.
	 */
	public ConselheiroTutelarCadastroModelView gravar(ConselheiroTutelarCadastroModelView conselheiro) {
		// The calculation check runs first and the form validator's messages are added to it. A
		// single warning or error from either one stops the save, and all the messages are shown
		// together.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroConselheiroTutelarValidador(dao).validar(conselheiro));
		if (validacoes.contemAvisoOuErro()) {
			conselheiro.setEsMensagens(validacoes);
			return conselheiro;
		}
		try {
			if (conselheiro.getIdPessoaPublica() == null) {
				new SrhPessoaPublicaBO(dao).insertConselheiroTutelar(ConselheiroTutelarCadastroModelViewAdapter.instanciar(conselheiro), conselheiro);
				conselheiro.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateConselheiroTutelar(ConselheiroTutelarCadastroModelViewAdapter.instanciar(conselheiro), conselheiro);
				conselheiro.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			conselheiro.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return conselheiro;
	}

	public ConselheiroTutelarCadastroModelView excluir(ConselheiroTutelarCadastroModelView conselheiro) {
		// Deleting runs only the calculation check, not the form validator. The success message is
		// appended to the same EsMensagens, so it appears only when that check passed.
		EsMensagens esMensagens = validarCalculoExecutado();
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirConselheiro(conselheiro.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		conselheiro.setEsMensagens(esMensagens);
		return conselheiro;
	}

	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.CONSELHEIRO.getDescription());
	}
}
