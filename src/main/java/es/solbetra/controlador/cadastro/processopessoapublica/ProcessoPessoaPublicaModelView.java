/*
 * Form state linking a process to a pessoa pública, with a list of banca rows and a message
 * holder. Only the message holder is created here, so listaBanca and the ids stay null unless
 * filled from outside.
 */
package es.solbetra.controlador.cadastro.processopessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import java.util.List;

public class ProcessoPessoaPublicaModelView {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idProcessoPessoaPublica;
	private List<ProcessoPessoaPublicaBancaModelView> listaBanca;
	private Integer idProcesso;
	private Integer idPessoaPublica;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getIdProcessoPessoaPublica() {
		return idProcessoPessoaPublica;
	}

	public List<ProcessoPessoaPublicaBancaModelView> getListaBanca() {
		return listaBanca;
	}

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
