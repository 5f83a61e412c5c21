package es.solbetra.business.calculo.function.irrf;

import es.model.slc.types.TpCalculoImpostoRendaType;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.pessoa.PessoaFunctionUtil;
import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpSimNaoType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Regras do IRRF sobre a tabela vigente do Contexto: dependentes da pessoa, dedução por
 * dependentes, desconto simplificado (para quem optou por ele), parcela isenta dos inativos com 65
 * anos e a isenção por moléstia grave.
 */
public final class IrrfFunctionUtil {

	/**
	 * Age is measured on the last day of the competência.
	 */
	private static final int IDADE_ISENCAO_INATIVOS = 65;

	private IrrfFunctionUtil() {
	}

	public static ImpostoRendaPessoaFisicaVO tabela(Contexto contexto) {
		// Without a table, an empty VO is returned, so callers never receive null from here.
		return contexto.getTabelaIRRF() == null ? new ImpostoRendaPessoaFisicaVO(null) : contexto.getTabelaIRRF();
	}

	/**
	 * Dependentes de IRRF da pessoa física da matrícula no último dia da competência.
	 */
	public static int nrDependentes(Contexto contexto, MatriculaCalc matricula) {
		// Dependents are counted on the last day of the competência.
		Date ultimoDia = contexto.getCompetenciaCalculo().getUltimoDia();
		Integer codPessoa = matricula.getPessoaPublica().getPessoaFisica().getCodPessoa();
		List<SrhPessoaFamiliaModel> dependentes = contexto.getDependentes().getDependentesIRRF(codPessoa, ultimoDia);
		// Registered dependents take precedence. The count stored on the pessoa física is used
		// only when that list is empty.
		if (!dependentes.isEmpty()) {
			return dependentes.size();
		}
		return matricula.getPessoaPublica().getPessoaFisica().getQuantidadeDependentesIRRF(ultimoDia);
	}

	public static boolean isDescontoSimplificado(MatriculaCalc matricula) {
		return TpCalculoImpostoRendaType.SIMPLIFICADO.equals(matricula.getPessoaPublica().getTipoCalculoImpostoRenda());
	}

	/**
	 * Dedução da base: o desconto simplificado para quem optou por ele, senão a dedução por
	 * dependentes.
	 */
	public static BigDecimal deducaoBase(Contexto contexto, MatriculaCalc matricula) {
		if (isDescontoSimplificado(matricula)) {
			return tabela(contexto).getVlDescontoSimplificado();
		}
		// Example: 2 dependents with an abatement of 100.00 deduct 200.00.
		return tabela(contexto).getVlAbateDependente().multiply(new BigDecimal(nrDependentes(contexto, matricula)));
	}

	/**
	 * Parcela isenta dos proventos de aposentadoria e pensão de quem tem 65 anos ou mais, limitada
	 * aos rendimentos.
	 */
	public static BigDecimal isencaoInativo(Contexto contexto, MatriculaCalc matricula, BigDecimal rendimentos) {
		SrhPessoaPublicaModel pessoaPublica = matricula.getPessoaPublica();
		if (!pessoaPublica.isAposentado() && !pessoaPublica.isPensionista()) {
			return BigDecimal.ZERO;
		}
		Date nascimento = pessoaPublica.getPessoaFisica().getDataNascimento();
		// A missing birth date means no exemption.
		if (nascimento == null || PessoaFunctionUtil.idade(nascimento, contexto.getCompetenciaCalculo().getUltimoDia()) < IDADE_ISENCAO_INATIVOS) {
			return BigDecimal.ZERO;
		}
		BigDecimal isencao = tabela(contexto).getValorIsencaoInativos();
		// The exemption never exceeds the income and never goes below zero. With an exemption of
		// 1000, income of 600 gives 600, income of 1500 gives 1000, and negative income gives 0.
		return rendimentos.compareTo(isencao) < 0 ? rendimentos.max(BigDecimal.ZERO) : isencao;
	}

	/**
	 * Aposentado ou pensionista com moléstia grave na competência, quando os parâmetros do sistema
	 * isentam esses proventos.
	 */
	public static boolean isIsentoMolestiaGrave(Contexto contexto, MatriculaCalc matricula) {
		if (contexto.getParametrosDoSistema() == null || !TpSimNaoType.SIM.equals(contexto.getParametrosDoSistema().getInsencaoIrrfModelistiaGrave())) {
			return false;
		}
		Date inicio;
		Date fim;
		// A matrícula that is both is read as aposentado, because that check comes first.
		if (matricula.isAposentado()) {
			inicio = matricula.getPessoaPublica().getAsAposentado().getDataInicioMolestiaGrave();
			fim = matricula.getPessoaPublica().getAsAposentado().getDataFimMolestiaGrave();
		} else if (matricula.isPensionista()) {
			inicio = matricula.getPessoaPublica().getAsPensionista().getDataInicioMolestiaGrave();
			fim = matricula.getPessoaPublica().getAsPensionista().getDataFimMolestiaGrave();
		} else {
			return false;
		}
		Date ultimoDia = contexto.getCompetenciaCalculo().getUltimoDia();
		// The illness period must overlap the competência: it starts on or before the last day and
		// is open-ended or ends on or after the first day.
		return inicio != null && !inicio.after(ultimoDia) && (fim == null || !fim.before(contexto.getCompetenciaCalculo().getPrimeiroDia()));
	}
}
