package es.solbetra.controlador.relatorio.comprovanterendimento;

import es.brucutu.front.mensagem.EsMensagens;

public class ComprovanteRendimentoParametrosInterno {
	private EsMensagens esMensagens;
	private boolean porPessoaFisica;
	private Object tipoComprovanteRendimento;
	private Object codPessoa;
	private Object ano;
	private Object opcoesTipoComprovanteRendimento;
	private Integer codEntidade;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public boolean isPorPessoaFisica() {
		return porPessoaFisica;
	}

	public Object getTipoComprovanteRendimento() {
		return tipoComprovanteRendimento;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Object getCodPessoa() {
		return codPessoa;
	}

	public Object getAno() {
		return ano;
	}

	public void setOpcoesTipoComprovanteRendimento(Object opcoesTipoComprovanteRendimento) {
		this.opcoesTipoComprovanteRendimento = opcoesTipoComprovanteRendimento;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}
}
