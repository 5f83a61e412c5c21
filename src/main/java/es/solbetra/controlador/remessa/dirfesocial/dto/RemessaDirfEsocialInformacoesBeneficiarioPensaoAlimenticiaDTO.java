package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.Date;

public class RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO {
	private String identificadorRegistro;
	private RemessaDirfEsocialValorMensalDTO valor;
	private String cpfDoAlimentando;
	private Date dataDeNascimento;
	private String nomeDoAlimentando;

	public String getIdentificadorRegistro() {
		return identificadorRegistro;
	}

	public RemessaDirfEsocialValorMensalDTO getValor() {
		return valor;
	}

	public String getCpfDoAlimentando() {
		return cpfDoAlimentando;
	}

	public Date getDataDeNascimento() {
		return dataDeNascimento;
	}

	public String getNomeDoAlimentando() {
		return nomeDoAlimentando;
	}
}
