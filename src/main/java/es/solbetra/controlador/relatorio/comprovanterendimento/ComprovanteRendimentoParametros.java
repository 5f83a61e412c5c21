package es.solbetra.controlador.relatorio.comprovanterendimento;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;

public class ComprovanteRendimentoParametros {
	private EsMensagens esMensagens;
	private Object codPessoa;
	private Object ano;
	private Integer idSrhCRenda;
	private Arquivo arquivo;
	private Integer codEntidade;

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}

	public Object getCodPessoa() {
		return codPessoa;
	}

	public Object getAno() {
		return ano;
	}

	public Integer getIdSrhCRenda() {
		return idSrhCRenda;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}
}
