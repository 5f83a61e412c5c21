/*
 * Returns, as a number, the code of the termination reason in the classification named by the
 * MOTIVORESCISAO parameter. It uses the first matrícula whose rescisão has a reason of that kind
 * and sets the code as the item's referencia.
 */
package es.solbetra.business.calculo.function.motivorescisao;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.lancamento.SrhRescisaoModel;

public class SrhMotivoRescisaoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MotivoRescisao";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhMotivoRescisaoFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// Código do motivo da rescisão na classificação pedida (RAIS, TRCT, rescisão do FGTS ou
		// saque do FGTS); a referência traz o código e o nome. Código não numérico devolve o id.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		// The value is trimmed and upper-cased, so ' rais ' matches RAIS. Any value other than the
		// four names leaves codigo null for every matrícula.
		String classificacao = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.MOTIVORESCISAO).getAsString().trim().toUpperCase();
		for (MatriculaCalc matricula : matriculas) {
			// The rescisão is looked up as of the competência's last day, and matrículas without
			// one are skipped.
			SrhRescisaoModel rescisao = matricula.getPessoaPublica().getRescisao(getContexto().getCompetenciaCalculo().getUltimoDia());
			if (rescisao == null) {
				continue;
			}
			String codigo = null;
			String nome = null;
			Integer id = null;
			if ("RAIS".equals(classificacao) && rescisao.getMotivoRescisaoRais() != null) {
				codigo = rescisao.getMotivoRescisaoRais().getCodigo();
				nome = rescisao.getMotivoRescisaoRais().getNome();
				id = rescisao.getMotivoRescisaoRais().getIdMotivoRescisaoRais();
			} else if ("TRCT".equals(classificacao) && rescisao.getMotivoRescisaoTrct() != null) {
				codigo = rescisao.getMotivoRescisaoTrct().getCodigo();
				nome = rescisao.getMotivoRescisaoTrct().getNome();
				id = rescisao.getMotivoRescisaoTrct().getIdMotivoRescisaoTrct();
			} else if ("RESCISAO_FGTS".equals(classificacao) && rescisao.getMotivoRescisaoFgts() != null) {
				codigo = rescisao.getMotivoRescisaoFgts().getCodigo();
				nome = rescisao.getMotivoRescisaoFgts().getNome();
				id = rescisao.getMotivoRescisaoFgts().getIdMotivoRescisaoFgts();
			} else if ("SAQUE_FGTS".equals(classificacao) && rescisao.getCodigoSaqueFgts() != null) {
				codigo = rescisao.getCodigoSaqueFgts().getCodigo();
				nome = rescisao.getCodigoSaqueFgts().getNome();
				id = rescisao.getCodigoSaqueFgts().getIdCodigoSaqueFgts();
			}
			// A missing reason of the chosen kind is logged, and the next matrícula is tried.
			if (codigo == null) {
				rc.append("Rescisão sem motivo " + classificacao);
				continue;
			}
			// A numeric code such as '02' becomes 2. A non-numeric code falls back to the reason's
			// id, or to 0 when that id is null.
			try {
				bigDecimal = new BigDecimal(codigo.trim());
			} catch (NumberFormatException e) {
				bigDecimal = id == null ? BigDecimal.ZERO : new BigDecimal(id);
			}
			// The referencia keeps the trimmed code text even when the returned number is the id.
			setReferencia(codigo.trim());
			rc.append("Motivo " + classificacao + ": " + codigo + " - " + nome);
			// The first usable reason ends the loop. When none is found, the result stays 0.
			break;
		}
		return bigDecimal;
	}
}
