/*
 * Ceiling helpers for generic complementary-pension conventions. A participant's ceiling is the
 * top general-regime band when it is flagged to validate against that ceiling, and otherwise its
 * own configured value. Two comparisons treat a missing ceiling and a base equal to the ceiling in
 * opposite ways.
 */
package es.solbetra.business.calculo.function.previdencia.rpcgenerico;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;

public final class RpcGenericoTetoUtil {

    private RpcGenericoTetoUtil() {
    }

    /**
     * Returns zero, not null, when there is no current general-regime table, no top band, or no
     * band value.
     */
    public static BigDecimal obterMaiorFaixaPrevidenciaVigente(Contexto contexto) {
        SrhPrevidenciaVigenciaModel previdenciaVigente = contexto.getPrevidenciaVigenteRGPS();
        if (previdenciaVigente == null) {
            return BigDecimal.ZERO;
        }

        SrhPrevidenciaFaixaModel maiorFaixa = previdenciaVigente.obterMaiorFaixaAliquotaPrevidencia();
        return maiorFaixa != null && maiorFaixa.getVlFaixaPrevidencia() != null ? maiorFaixa.getVlFaixaPrevidencia() : BigDecimal.ZERO;
    }

    /**
     * A null participant or null validation flag gives null, meaning no ceiling. SIM uses the
     * general-regime top band, and any other flag gives the participant's own ceiling, which may
     * itself be null.
     */
    public static BigDecimal obterTetoParticipantePrevcom(Contexto contexto, SrhRegimePrevidenciaComplementarGenericoParticipanteModel participanteVinculado) {
        if (participanteVinculado == null || participanteVinculado.getValidarTetoInss() == null) {
            return null;
        }

        if (TpSimNaoType.SIM.equals(participanteVinculado.getValidarTetoInss())) {
            return obterMaiorFaixaPrevidenciaVigente(contexto);
        }

        return participanteVinculado.getTeto();
    }

    /**
     * A missing ceiling counts as reached, and equality counts too, so a base of 7000 against 7000
     * returns true.
     */
    public static boolean baseAtingiuOuUltrapassouTetoParaContribuicao(BigDecimal base, BigDecimal teto) {
        return teto == null || (base != null && base.compareTo(teto) >= 0);
    }

    /**
     * Here a null on either side returns false, and the test is strict, so 7000 against 7000
     * returns false while 7001 returns true.
     */
    public static boolean baseExcedeTetoParaLimitacao(BigDecimal base, BigDecimal teto) {
        return teto != null && base != null && base.compareTo(teto) > 0;
    }
}
