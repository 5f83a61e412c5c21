/*
 * Chooses one public-person record from a list of candidates for the daily accounting import,
 * using leave records keyed by registration number. The constructor fixes the period length once.
 * `selecionar` then sums each candidate's unpaid leave days in the period, tags those whose leave
 * fills the whole period with an observation, and returns the top-ranked candidate. Tagged
 * candidates stay eligible but rank after untagged ones.
 */
package es.solbetra.controlador.movimentoverbaalternativa;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.types.TpRemuneracaoAfastamentoType;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SeletorPessoaPublicaImportacaoDiariaContabilidade {

	private final Boolean ehMesComercial;
	private final SrhCompetenciaModel competencia;
	private final Map<Integer, List<SrhAfastamentoModel>> mapAfastamentoPorMatricula;
	private final Integer diasDaCompetencia;

	public SeletorPessoaPublicaImportacaoDiariaContabilidade(Boolean ehMesComercial,
			SrhCompetenciaModel competencia,
			Map<Integer, List<SrhAfastamentoModel>> mapAfastamentoPorMatricula) {
		this.ehMesComercial = ehMesComercial;
		this.competencia = competencia;
		this.mapAfastamentoPorMatricula = mapAfastamentoPorMatricula;
		this.diasDaCompetencia = calcularDiasDaCompetencia();
	}

	public PessoaPublicaImportacaoDiariaContabilidadeDTO selecionar(
			List<PessoaPublicaImportacaoDiariaContabilidadeDTO> listPessoaPublica) {
		if (listPessoaPublica == null || listPessoaPublica.isEmpty()) {
			return null;
		}

		for (PessoaPublicaImportacaoDiariaContabilidadeDTO pessoaPublica : listPessoaPublica) {
			List<SrhAfastamentoModel> afastamentos = mapAfastamentoPorMatricula
					.get(pessoaPublica.getMatricula());

			// A candidate with no leave entry in the map is left untouched and keeps whatever
			// observation it already had.
			if (afastamentos == null) {
				continue;
			}

			Integer diasEmAfastamento = calcularDiasEmAfastamento(afastamentos);

			// Example: in a commercial month over a 31-day period, the limit is 30; leave covering
			// the whole month sums 31, less 1 for day 31, giving 30, so the candidate is tagged.
			if (diasEmAfastamento >= diasDaCompetencia) {
				pessoaPublica.setObservacao("Licença sem vencimento em toda a competência");
			}
		}
		// `Boolean` orders false before true, so candidates with a null observation win the first
		// comparison.
		return obterPrimeiraPessoa(listPessoaPublica);
	}

	// Prioriza quem não tem observação, depois a menor data de início e a menor matrícula
	private PessoaPublicaImportacaoDiariaContabilidadeDTO obterPrimeiraPessoa(
			List<PessoaPublicaImportacaoDiariaContabilidadeDTO> lista) {
		return lista.stream()
				.min(Comparator.comparing((PessoaPublicaImportacaoDiariaContabilidadeDTO p) -> p.getObservacao() != null)
						.thenComparing(PessoaPublicaImportacaoDiariaContabilidadeDTO::getDataInicio)
						.thenComparing(PessoaPublicaImportacaoDiariaContabilidadeDTO::getMatricula))
				.orElse(null);
	}

	private Integer calcularDiasEmAfastamento(List<SrhAfastamentoModel> afastamentos) {
		BigDecimal diasEmAfastamento = BigDecimal.ZERO;
		Boolean ultimoDiaCompetenciaCorrenteAfastado = false;
		for (SrhAfastamentoModel af : afastamentos) {
			SrhTipoAfastamentoModel tipoAfastamento = af.getTipoAfastamento();
			// Leave with a null remuneration type is counted as unpaid; only an explicit paid type
			// is skipped.
			if (tipoAfastamento.getTipoRemuneracao() != null &&
					TpRemuneracaoAfastamentoType.REMUNERADO.equals(tipoAfastamento.getTipoRemuneracao())) {
				continue;
			}

			BigDecimal diasDoAfastamento = af.getDiasAfastamento(competencia, 0);

			if (diasDoAfastamento.compareTo(BigDecimal.ZERO) > 0) {
				Periodo periodo = new Periodo(af.getDtInicioAfastamento(), af.getDtFinalAfastamento());
				// Day 31 is flagged only when the period has 31 days and some counted leave covers
				// its last day, normalized to midnight.
				if (periodo
						.aDataEstaNoPeriodo(TreatDate.ajustaHoraParaZeroHoras(competencia.getUltimoDia()))
						&& competencia.getDiasCompetencia() == 31) {
					ultimoDiaCompetenciaCorrenteAfastado = true;
				}
				diasEmAfastamento = diasEmAfastamento.add(diasDoAfastamento);
			}
		}
		// No mês comercial o dia 31 não conta como dia de afastamento
		if (ehMesComercial && ultimoDiaCompetenciaCorrenteAfastado
				&& diasEmAfastamento.compareTo(BigDecimal.ZERO) > 0) {
			diasEmAfastamento = diasEmAfastamento.subtract(new BigDecimal("1.00"));
		}
		// `intValue` truncates any fraction, so 29.5 days counts as 29.
		return diasEmAfastamento.intValue();
	}

	private Integer calcularDiasDaCompetencia() {
		int dias = competencia.getDiasCompetencia();
		if (ehMesComercial) {
			// The period length is capped at 30: a 31-day month gives 30, and February keeps 28 or
			// 29.
			return Math.min(dias, 30);
		}
		return dias;
	}
}
