/*
 * Seeds the form for one layout from the previous remittance so that a new file continues its
 * numbering. Given that remittance, it copies the agreement code and company account and sets the
 * sequence to its number plus one. Given anything else, null included, it sets only the sequence,
 * to 1. The payment date never comes from the last remittance; the screen sets it through its
 * setter.
 */
package es.solbetra.business.remessabanco;

import es.solbetra.model.exportacao.banco.SrhRemessaBancoModel;

import java.util.Date;

/**
 * The data of the entity's agreement with the bank for one file layout, as the screen shows and
 * edits them: they start from the last remittance of the layout, with the next file sequence
 * number.
 */
public class GeracaoRemessaBancoLayoutModelView {

	/**
	 * Next file number: a last remittance numbered 41 gives 42, and a last remittance with no
	 * number gives 1.
	 */
	private Integer nrSequencialArquivo;
	private String codigoConvenio;
	private String agenciaEmpresa;
	private String contaEmpresa;
	private String digitoContaEmpresa;
	private Date dataPagamento;
	/**
	 * Generation date of the last remittance, shown for reference; it has no setter and stays null
	 * when there was no last remittance.
	 */
	private Date dataUltimaRemessa;

	public GeracaoRemessaBancoLayoutModelView(Object ultimaRemessa) {
		if (ultimaRemessa instanceof SrhRemessaBancoModel) {
			SrhRemessaBancoModel remessa = (SrhRemessaBancoModel) ultimaRemessa;
			this.nrSequencialArquivo = remessa.getNrSequencialArquivo() == null ? 1 : remessa.getNrSequencialArquivo() + 1;
			this.codigoConvenio = remessa.getCodigoConvenio();
			this.agenciaEmpresa = remessa.getAgenciaEmpresa();
			this.contaEmpresa = remessa.getContaEmpresa();
			this.digitoContaEmpresa = remessa.getDigitoContaEmpresa();
			this.dataUltimaRemessa = remessa.getDataGeracao();
		} else {
			this.nrSequencialArquivo = 1;
		}
	}

	public Integer getNrSequencialArquivo() {
		return nrSequencialArquivo;
	}

	public String getCodigoConvenio() {
		return codigoConvenio;
	}

	public String getAgenciaEmpresa() {
		return agenciaEmpresa;
	}

	public String getContaEmpresa() {
		return contaEmpresa;
	}

	public String getDigitoContaEmpresa() {
		return digitoContaEmpresa;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public Date getDataUltimaRemessa() {
		return dataUltimaRemessa;
	}

	public void setNrSequencialArquivo(Integer nrSequencialArquivo) {
		this.nrSequencialArquivo = nrSequencialArquivo;
	}

	public void setCodigoConvenio(String codigoConvenio) {
		this.codigoConvenio = codigoConvenio;
	}

	public void setAgenciaEmpresa(String agenciaEmpresa) {
		this.agenciaEmpresa = agenciaEmpresa;
	}

	public void setContaEmpresa(String contaEmpresa) {
		this.contaEmpresa = contaEmpresa;
	}

	public void setDigitoContaEmpresa(String digitoContaEmpresa) {
		this.digitoContaEmpresa = digitoContaEmpresa;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}
}
