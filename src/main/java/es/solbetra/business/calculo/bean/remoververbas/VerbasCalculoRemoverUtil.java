package es.solbetra.business.calculo.bean.remoververbas;

import es.solbetra.business.calculo.bean.remoververbas.vo.DependenteVerbasCalculoRemoverVO;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpAfastamentoType;
import java.util.List;

public class VerbasCalculoRemoverUtil {
	public static boolean ehListaValida(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<DependenteVerbasCalculoRemoverVO> obterDependentes(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean deveCalcularRPC(Contexto contexto, SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean isFuncaoContemOperadorAoLado(String texto, List list, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String obterValorParametroFuncaoCalculo(Object valor, TpParamFuncaoCalculoType tpParamFuncaoCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean isDependenteContemPlanoSaude(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<String> obterListCodigoFuncaoGratificada(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static TpAfastamentoType obterTpAfastamento(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object obterTpPlantao(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
