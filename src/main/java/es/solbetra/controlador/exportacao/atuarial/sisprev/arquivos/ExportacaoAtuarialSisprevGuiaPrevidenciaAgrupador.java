/*
 * Accumulates one line of the contribution guide. The constructor reads one SrhCalculoModel,
 * records its previdência id, calculation type and person, and sums its PREVIDENCIA items into
 * four totals by kind of item. Callers merge lines with agruparCom. equals and hashCode use only
 * previdência and type, so agrupadores for the same pair can be found in a set or map and merged
 * into one line. The person count is the size of a set of ids, so one person with several
 * calculations counts once.
 */
package es.solbetra.controlador.exportacao.atuarial.sisprev.arquivos;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * One line of the pension contribution guide (GRCP): the totals of the RPPS calculations of one
 * previdência and calculation type. Two agrupadores are the same line when previdência and type
 * match; the totals follow the same item rules as the contributions file.
 */
public class ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador {
	private Integer idPrevidencia;
	private TpCalculoType tpCalculo;
	private BigDecimal totalBaseContribuicao = BigDecimal.ZERO;
	private BigDecimal totalContribuicaoSegurado = BigDecimal.ZERO;
	private BigDecimal totalContribuicaoPatronal = BigDecimal.ZERO;
	private BigDecimal totalContribuicaoPatronalEspecial = BigDecimal.ZERO;
	/**
	 * Holds person ids, not calculations, so the count below is of distinct people.
	 */
	private Set<Integer> pessoasPublicas = new HashSet<Integer>();

	public ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador(SrhCalculoModel calculo) {
		// A calculation without previdência gets a null id. All such calculations of one type then
		// form a single line, because Objects.equals treats two nulls as equal.
		this.idPrevidencia = calculo.getPrevidencia() != null ? calculo.getPrevidencia().getIdPrevidencia() : null;
		this.tpCalculo = calculo.getTpCalculo();
		// getPessoaPublica must be non-null, or the constructor throws NullPointerException.
		this.pessoasPublicas.add(calculo.getPessoaPublica().getIdPessoaPublica());
		
		for (SrhItemCalculoModel item : calculo.getItens()) {
			// Items without a verba or a value, or with a launch type other than PREVIDENCIA, add
			// to no total.
			if (item.getVerba() == null || item.getValor() == null || !TpCodigoSistemaType.PREVIDENCIA.equals(item.getVerba().getTipoLancamento())) {
				continue;
			}
			// The tests run in order, so an item adds to at most one total. A base item whose base
			// type is not BRUTA is not counted as base and falls through to the desconto test. For
			// example, a BRUTA base of 1000, a desconto of 140, a PRINCIPAL item of 200 and a
			// TAXAADM item of 20 give totals of 1000, 140, 200 and 20.
			if (item.getVerba().isBaseCalculo() && TpCodigoTipoBasePrevidenciaType.BRUTA.equals(item.getVerba().getTipoBasePrevidencia())) {
				totalBaseContribuicao = totalBaseContribuicao.add(item.getValor());
			} else if (item.getVerba().isDesconto()) {
				totalContribuicaoSegurado = totalContribuicaoSegurado.add(item.getValor());
			} else if (item.getVerba().isPatronal()) {
				TpCodigoTipoPatronalPrevidenciaType tipoPatronal = item.getVerba().getTipoPatronalPrevidencia();
				// PRINCIPAL and RATFAP go to the employer total, COMPLEMENTAR and TAXAADM go to
				// the special total, and any other or null patronal type is left out.
				if (TpCodigoTipoPatronalPrevidenciaType.PRINCIPAL.equals(tipoPatronal) || TpCodigoTipoPatronalPrevidenciaType.RATFAP.equals(tipoPatronal)) {
					totalContribuicaoPatronal = totalContribuicaoPatronal.add(item.getValor());
				} else if (TpCodigoTipoPatronalPrevidenciaType.COMPLEMENTAR.equals(tipoPatronal) || TpCodigoTipoPatronalPrevidenciaType.TAXAADM.equals(tipoPatronal)) {
					totalContribuicaoPatronalEspecial = totalContribuicaoPatronalEspecial.add(item.getValor());
				}
			}
		}
	}

	/**
	 * Adds the other line's totals; a person counted in both is counted once.
	 */
	public void agruparCom(ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador outro) {
		// The keys are not compared here; merging an agrupador with a different previdência or
		// type keeps this one's keys.
		totalBaseContribuicao = totalBaseContribuicao.add(outro.totalBaseContribuicao);
		totalContribuicaoSegurado = totalContribuicaoSegurado.add(outro.totalContribuicaoSegurado);
		totalContribuicaoPatronal = totalContribuicaoPatronal.add(outro.totalContribuicaoPatronal);
		totalContribuicaoPatronalEspecial = totalContribuicaoPatronalEspecial.add(outro.totalContribuicaoPatronalEspecial);
		// Set union: merging person sets {5, 7} and {5} leaves two people, not three.
		pessoasPublicas.addAll(outro.pessoasPublicas);
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public BigDecimal getTotalBaseContribuicao() {
		return totalBaseContribuicao;
	}

	public BigDecimal getTotalContribuicaoSegurado() {
		return totalContribuicaoSegurado;
	}

	public BigDecimal getTotalContribuicaoPatronal() {
		return totalContribuicaoPatronal;
	}

	public BigDecimal getTotalContribuicaoPatronalEspecial() {
		return totalContribuicaoPatronalEspecial;
	}

	public Integer getQuantidadeTotalDePessoasPublicas() {
		return pessoasPublicas.size();
	}

	@Override
	public int hashCode() {
		// Hash and equality ignore the totals and the person set, so agruparCom does not change
		// the hash of an agrupador already held in a hash set or map.
		return Objects.hash(idPrevidencia, tpCalculo);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador outro = (ExportacaoAtuarialSisprevGuiaPrevidenciaAgrupador) obj;
		return Objects.equals(idPrevidencia, outro.idPrevidencia) && Objects.equals(tpCalculo, outro.tpCalculo);
	}
}
