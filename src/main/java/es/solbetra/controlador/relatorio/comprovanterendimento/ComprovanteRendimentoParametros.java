/*
 * Plain getter-and-setter holder whose fields are all boxed values or objects, so any unset value
 * reads as null except esMensagens, which starts non-null.
 */
package es.solbetra.controlador.relatorio.comprovanterendimento;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;

/**
 * Parâmetros do comprovante de rendimentos pedido pelo web service: a pessoa física e o ano (ou o
 * comprovante pelo id) e o PDF gerado.
 */
public class ComprovanteRendimentoParametros {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer codPessoa;
	private Integer ano;
	/**
	 * idSrhCRenda is a separate key from codPessoa and ano; nothing here checks which of them is
	 * set.
	 */
	private Integer idSrhCRenda;
	/**
	 * Null until a generated file is set.
	 */
	private Arquivo arquivo;
	/**
	 * Boxed, so null when no entity is given.
	 */
	private Integer codEntidade;

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getIdSrhCRenda() {
		return idSrhCRenda;
	}

	public void setIdSrhCRenda(Integer idSrhCRenda) {
		this.idSrhCRenda = idSrhCRenda;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}
}
