/*
 * Exercises BancoHoraBO on a single connection for the base payroll's server: an entry of hours
 * and an exit, the list and the per-server totals, an edit of the entry, removal of the exit, and
 * the refusal of an unknown matrícula. The EntityManager is cleared before each read, so the
 * checked values come from the database and not from the objects just passed to the BO.
 */
package es.solbetra.business.bancohora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.brucutu.business.ExceptionBusiness;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.movimento.bancohora.SrhMovimentoBancoHoraModel;
import es.solbetra.model.movimento.bancohora.SrhMovimentoSaidaBancoHoraModel;
import es.solbetra.types.TpBancoHoraType;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

class BancoHoraBOTest {

	/** The movement as the screen binds it: hours and the registration number typed. */
	private static <T> T movimento(Class<T> classe, String qtde, int matricula) {
		// Sets only qtde and pessoaPublica.matricula. The BO has to resolve the server from the
		// matrícula; an unknown one makes it throw, as the last step shows.
		return new Gson().fromJson("{qtde:" + qtde + ", pessoaPublica:{matricula:" + matricula + "}}", classe);
	}

	@Test
	void lancaEntradaESaidaTotalizaEExclui() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			BancoHoraBO bo = new BancoHoraBO(new DaoBase(conexao, sessao));
			SrhMovimentoBancoHoraModel entrada = movimento(SrhMovimentoBancoHoraModel.class, "8.5", DadosDeTeste.MATRICULA);
			bo.insertInclusaoHoras(entrada);
			SrhMovimentoSaidaBancoHoraModel saida = movimento(SrhMovimentoSaidaBancoHoraModel.class, "3", DadosDeTeste.MATRICULA);
			bo.insertPagamentoCompensacao(saida);

			// Clearing the persistence context makes the next queries load fresh entities instead
			// of returning the instances inserted above.
			conexao.getEntityManager().clear();
			List<SrhMovimentoBancoHoraModel> lista = bo.getBancoHorasList();
			assertEquals(2, lista.size());
			assertEquals(2, bo.getResultSize());
			assertEquals(folha.idServidor, lista.get(0).getPessoaPublica().getIdPessoaPublica());
			// The totals row holds the matrícula, the name, the sum of entries (8.5) and the sum
			// of exits (3). compareTo ignores scale, so 8.5 and 8.50 count as equal.
			Object[] totais = bo.getTotaisBancoHoraByMatricula(folha.idServidor).get(0);
			assertEquals(DadosDeTeste.MATRICULA, ((Number) totais[0]).intValue());
			assertEquals("Maria Aparecida Souza", totais[1]);
			assertEquals(0, new BigDecimal("8.5").compareTo((BigDecimal) totais[2]));
			assertEquals(0, new BigDecimal("3").compareTo((BigDecimal) totais[3]));

			// An edit keeps the launch date stored.
			SrhMovimentoBancoHoraModel edicao = movimento(SrhMovimentoBancoHoraModel.class, "10", DadosDeTeste.MATRICULA);
			// The edit carries only the id, the hours and the matrícula, with no launch date; the
			// stored launch date must still survive the update.
			edicao.setIdMovimentoBancoHora(entrada.getIdMovimentoBancoHora());
			bo.updateBancoHoraEntrada(edicao);
			conexao.getEntityManager().clear();
			SrhMovimentoBancoHoraModel editada = conexao.buscar(SrhMovimentoBancoHoraModel.class, entrada.getIdMovimentoBancoHora());
			assertEquals(0, BigDecimal.TEN.compareTo(editada.getQtde()));
			assertEquals(entrada.getDataLancamento().getTime(), editada.getDataLancamento().getTime());

			SrhMovimentoBancoHoraModel gravada = conexao.buscar(SrhMovimentoBancoHoraModel.class, saida.getIdMovimentoBancoHora());
			// The exit is stored with type SAIDA even though the request set no type.
			assertEquals(TpBancoHoraType.SAIDA, gravada.getTpBancoHora());
			bo.excluir(saida);
			conexao.getEntityManager().clear();
			// After the exit is deleted, only the entry remains for the matrícula.
			assertEquals(List.of(entrada.getIdMovimentoBancoHora()), bo.getBancoHorasByMatricula(DadosDeTeste.MATRICULA).stream().map(SrhMovimentoBancoHoraModel::getIdMovimentoBancoHora).toList());

			// An entry for matrícula 999 is refused with ExceptionBusiness and this message.
			ExceptionBusiness erro = assertThrows(ExceptionBusiness.class, () -> bo.insertInclusaoHoras(movimento(SrhMovimentoBancoHoraModel.class, "1", 999)));
			assertEquals("A pessoa pública informada não existe no sistema", erro.getMessage());
		}
	}
}
