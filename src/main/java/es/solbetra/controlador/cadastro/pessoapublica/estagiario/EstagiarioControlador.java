/*
 * Saves and deletes the intern registration through one DaoBase. Both operations are refused while
 * the system-parameter check for an executed calculation reports a warning or error. Results
 * travel back on the same view object as EsMensagens.
 */
package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.business.calculo.ValidaParametroDoSistemaBloquearQuandoCalculoExecutado;
import es.solbetra.business.pessoa.pessoapublica.SrhPessoaPublicaBO;
import es.solbetra.types.TipoPessoaPublicaType;

/**
 * Saves and deletes the registration of an estagiário (intern).
 */
public class EstagiarioControlador {

	private DaoBase dao;

	public EstagiarioControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Without idPessoaPublica the estagiário is inserted, with it updated.
	 */
	public EstagiarioCadastroModelView gravar(EstagiarioCadastroModelView estagiario) {
		// The calculation check runs first and the validator's messages are appended to it, so one
		// list carries both.
		EsMensagens validacoes = validarCalculoExecutado();
		validacoes.adicionar(new CadastroEstagiarioValidador().validar(estagiario, dao));
		// Any warning, not just an error, stops the save.
		if (validacoes.contemAvisoOuErro()) {
			estagiario.setEsMensagens(validacoes);
			return estagiario;
		}
		try {
			if (estagiario.getIdPessoaPublica() == null) {
				new SrhPessoaPublicaBO(dao).insertEstagiario(EstagiarioModelViewAdapter.instanciar(estagiario), estagiario);
				estagiario.setEsMensagens(new EsMensagens().adicionarNovoSucessoInsercao());
			} else {
				new SrhPessoaPublicaBO(dao).updateEstagiario(EstagiarioModelViewAdapter.instanciar(estagiario), estagiario);
				estagiario.setEsMensagens(new EsMensagens().adicionarNovoSucessoAtualizacao());
			}
		} catch (ExceptionBusiness e) {
			estagiario.setEsMensagens(new EsMensagens().adicionarNovoErro(e.getMessage()));
		}
		return estagiario;
	}

	/**
	 * Unlike gravar, runs no field validator, only the calculation check.
	 */
	public EstagiarioCadastroModelView excluir(EstagiarioCadastroModelView estagiario) {
		EsMensagens esMensagens = validarCalculoExecutado();
		if (!esMensagens.contemAvisoOuErro()) {
			new SrhPessoaPublicaBO(dao).excluirEstagiario(estagiario.getIdPessoaPublica());
			esMensagens.adicionarNovoSucessoExclusao();
		}
		estagiario.setEsMensagens(esMensagens);
		return estagiario;
	}

	/**
	 * Builds a fresh check on the DAO's auxiliary session on each call, passing the ESTAGIARIO
	 * description.
	 */
	private EsMensagens validarCalculoExecutado() {
		return new ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(dao.getAuxSession())
				.validarComDescricaoDoCadastro(TipoPessoaPublicaType.ESTAGIARIO.getDescription());
	}
}
