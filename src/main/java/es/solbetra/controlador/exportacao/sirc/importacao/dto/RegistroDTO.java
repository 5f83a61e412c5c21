package es.solbetra.controlador.exportacao.sirc.importacao.dto;

public class RegistroDTO {
	private Object cpf;
	private Object indBatimento;
	private String nome;
	private String dtNasc;
	private String tipoDoc;
	private CharSequence tipoBatimento;
	private CharSequence nuDoc;
	private String dataRegistro;
	private String dataInsercao;
	private String dataObito;
	private Object tipoIdCart;
	private Object idCart;
	private CharSequence nuLivroSisobi;
	private CharSequence nuFolhaSisobi;
	private CharSequence nuTermoSisobi;

	public Object getCpf() {
		return cpf;
	}

	public Object getIndBatimento() {
		return indBatimento;
	}

	public String getNome() {
		return nome;
	}

	public String getDtNasc() {
		return dtNasc;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public CharSequence getTipoBatimento() {
		return tipoBatimento;
	}

	public CharSequence getNuDoc() {
		return nuDoc;
	}

	public String getDataRegistro() {
		return dataRegistro;
	}

	public String getDataInsercao() {
		return dataInsercao;
	}

	public String getDataObito() {
		return dataObito;
	}

	public Object getTipoIdCart() {
		return tipoIdCart;
	}

	public Object getIdCart() {
		return idCart;
	}

	public CharSequence getNuLivroSisobi() {
		return nuLivroSisobi;
	}

	public CharSequence getNuFolhaSisobi() {
		return nuFolhaSisobi;
	}

	public CharSequence getNuTermoSisobi() {
		return nuTermoSisobi;
	}
}
