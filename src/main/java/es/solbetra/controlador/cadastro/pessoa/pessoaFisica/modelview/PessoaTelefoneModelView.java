package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview;

public class PessoaTelefoneModelView {
	private Object tpAction;
	private String numero;
	private Integer idTipoTelefone;
	private String ddi;
	private Object ramal;
	private Integer idOperadoraTelefone;
	private Object tipoContatoTabelaPessoa;

	public Object getTpAction() {
		return tpAction;
	}

	public String getNumero() {
		return numero;
	}

	public Integer getIdTipoTelefone() {
		return idTipoTelefone;
	}

	public String getDdi() {
		return ddi;
	}

	public Object getRamal() {
		return ramal;
	}

	public Integer getIdOperadoraTelefone() {
		return idOperadoraTelefone;
	}

	public Object getTipoContatoTabelaPessoa() {
		return tipoContatoTabelaPessoa;
	}
}
