package es.solbetra.controlador.remessa.dirfesocial.dto;

public class RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO {
	private Object identificadorRegistro;
	private Object valor;
	private Object cpfDoAlimentando;
	private Object dataDeNascimento;
	private Object nomeDoAlimentando;

	public Object getIdentificadorRegistro() {
		return identificadorRegistro;
	}

	public Object getValor() {
		return valor;
	}

	public Object getCpfDoAlimentando() {
		return cpfDoAlimentando;
	}

	public Object getDataDeNascimento() {
		return dataDeNascimento;
	}

	public Object getNomeDoAlimentando() {
		return nomeDoAlimentando;
	}
}
