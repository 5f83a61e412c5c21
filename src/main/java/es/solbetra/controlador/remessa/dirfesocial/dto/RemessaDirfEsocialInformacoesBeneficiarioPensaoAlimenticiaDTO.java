/*
 * One INFPA record: the alimony recipient's CPF, birth date and name, plus an RTPA value record
 * that accumulates what was paid to that recipient.
 */
package es.solbetra.controlador.remessa.dirfesocial.dto;

import java.util.Date;

/**
 * Registro INFPA: o alimentando (CPF, nascimento, nome) e os valores de pensão alimentícia pagos a
 * ele (RTPA) no ano.
 */
public class RemessaDirfEsocialInformacoesBeneficiarioPensaoAlimenticiaDTO {
	/**
	 * Fixed and without a setter, so every instance is tagged INFPA.
	 */
	private String identificadorRegistro = "INFPA";
	/**
	 * Created with the RTPA identifier and never replaced. Callers add monthly amounts through the
	 * object that getValor returns.
	 */
	private RemessaDirfEsocialValorMensalDTO valor = new RemessaDirfEsocialValorMensalDTO("RTPA");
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

	public void setCpfDoAlimentando(String cpfDoAlimentando) {
		this.cpfDoAlimentando = cpfDoAlimentando;
	}

	public Date getDataDeNascimento() {
		return dataDeNascimento;
	}

	public void setDataDeNascimento(Date dataDeNascimento) {
		this.dataDeNascimento = dataDeNascimento;
	}

	public String getNomeDoAlimentando() {
		return nomeDoAlimentando;
	}

	public void setNomeDoAlimentando(String nomeDoAlimentando) {
		this.nomeDoAlimentando = nomeDoAlimentando;
	}
}
