/*
 * Builds one row of the SIRC import list from a stored import. It copies the competence and counts
 * the query records, those that have a death date, and those with no public person linked.
 */
package es.solbetra.controlador.exportacao.sirc.importacao.vo;

import es.solbetra.model.exportacao.sirc.SrhImportacaoSircModel;
import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;

/**
 * Linha da listagem de importações do SIRC: competência, quantidade de registros, quantos com
 * óbito e quantos sem pessoa pública localizada.
 */
public class ImportacaoSircVO {
	private Integer idImportacaoSirc;
	private Integer mes;
	private Integer ano;
	/**
	 * These counters are plain ints, so they start at zero and stay zero when the import has no
	 * query records.
	 */
	private int quantidadeRegistros;
	private int quantidadeObitos;
	private int quantidadeNaoLocalizados;

	public ImportacaoSircVO(SrhImportacaoSircModel importacao) {
		this.idImportacaoSirc = importacao.getIdImportacaoSirc();
		// With no competence, month and year stay null, and getCompetencia returns null.
		if (importacao.getCompetencia() != null) {
			this.mes = importacao.getCompetencia().getNrMesCompetencia();
			this.ano = importacao.getCompetencia().getNrAnoCompetencia();
		}
		// A null collection leaves all three counts at zero.
		if (importacao.getConsultaSircPessoaPublicaCollection() != null) {
			for (SrhSircConsultaPessoaPublicaModel consulta : importacao.getConsultaSircPessoaPublicaCollection()) {
				// Each record adds one to the total. The same record can also count as a death and
				// as not found, so the other two counts may add up to more than the total.
				quantidadeRegistros++;
				if (consulta.getDataObito() != null) {
					quantidadeObitos++;
				}
				if (consulta.getPessoaPublica() == null) {
					quantidadeNaoLocalizados++;
				}
			}
		}
	}

	public Integer getIdImportacaoSirc() {
		return idImportacaoSirc;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public String getCompetencia() {
		// Pads the month to two digits and the year to four, so month 3 comes out as "03". If
		// either part is missing the result is null.
		return mes == null || ano == null ? null : String.format("%02d/%04d", mes, ano);
	}

	public int getQuantidadeRegistros() {
		return quantidadeRegistros;
	}

	public int getQuantidadeObitos() {
		return quantidadeObitos;
	}

	public int getQuantidadeNaoLocalizados() {
		return quantidadeNaoLocalizados;
	}
}
