/*
 * Returns the ceiling applied to retirees and pensioners for one matrícula. It uses the positive
 * VlTetoInativos of the previdência table in force in the competence, or otherwise the largest
 * band given by RpcGenericoTetoUtil, and logs the value chosen.
 */
package es.solbetra.business.calculo.function.previdencia.vltetoinativo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.business.calculo.function.previdencia.rpcgenerico.RpcGenericoTetoUtil;

public class SrhVlTetoInativoPrevidenciaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Teto Inativo Previdência";

	private MatriculaCalc matricula;

	public SrhVlTetoInativoPrevidenciaFunction(Contexto contexto, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Teto dos inativos: parcela de aposentadoria/pensão isenta de contribuição, da tabela de
		// previdência vigente da matrícula; sem valor na tabela, o teto do RGPS.
		rc.appendRecuo();
		SrhPrevidenciaVigenciaModel vigencia = matricula.getPessoaPublica().getPrevidencia() == null ? null
				: matricula.getPessoaPublica().getPrevidencia().getTabelaVigenteEm(getContexto().getCompetenciaCalculo());
		// A matrícula without previdência, without a table in force, or whose table value is null,
		// zero or negative falls through to the generic largest band.
		if (vigencia != null && vigencia.getVlTetoInativos() != null && vigencia.getVlTetoInativos().signum() > 0) {
			bigDecimal = vigencia.getVlTetoInativos();
		} else {
			bigDecimal = RpcGenericoTetoUtil.obterMaiorFaixaPrevidenciaVigente(getContexto());
		}
		rc.append("Teto inativos: " + bigDecimal);
		return bigDecimal;
	}
}
