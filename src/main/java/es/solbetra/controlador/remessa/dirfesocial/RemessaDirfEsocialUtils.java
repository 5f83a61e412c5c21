package es.solbetra.controlador.remessa.dirfesocial;

import es.brucutu.model.Periodo;
import es.solbetra.controlador.remessa.dirfesocial.dto.DadosItemCalculoDTO;
import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RemessaDirfEsocialUtils {
	public static String formatarValor(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String truncaString60(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Map<String,List<DadosItemCalculoDTO>> mountMapPorCpf(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object obterCodigoReceitaImpostoRenda(String texto, TipoPessoaPublicaType tipoPessoaPublicaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object defineTipoCalculo(SrhItemCalculoModel srhItemCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean isContemSolicitcaoRpc(SrhItemCalculoModel srhItemCalculoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehAtivo(List list, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean aposentado(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean pensionista(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object obterIndicadorIdentificacaoPrevidenciaComplementar(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object montarListaNaturezaRendimento(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Map<Integer, TipoPessoaPublicaType> montarMapMatriculaPorTipoPessoaPublica(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Map<TpCodigoDirfType, List<DadosItemCalculoDTO>> mountValoresMensaisPorTpCodigoDirf(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Periodo recuperarPeriodoAnoCalendario(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Periodo recuperarPeriodoMolestia(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean possuiCombinacaoComAposentado(Map map) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean possuiCombinacaoAposentadoAposentado(Map map) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean possuiCombinacaoPensionistaAposentado(Map map) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean isDeveInformarDataInicioMolestiaGrave(DadosItemCalculoDTO dadosItemCalculoDTO, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String obterIndicadorIdentificacaoPrevidenciaComplementar(List list, Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public static String descricaoNaturezaRendimento(Object listaNaturezaRendimento, List<SrhComprovanteRendimentoLancamentoRraModel> lancamentosRra) {
		throw new UnsupportedOperationException("GAP");
	}
}
